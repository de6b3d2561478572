#!/usr/bin/env bash
# Builds the Android resources with Debian's aapt: fixes the unpacked library res for aapt v1,
# writes the R classes of the libraries and the resource file that Robolectric loads, and puts
# each AAR's classes.jar into target/classes.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
libs=() pkgs=()
for f in $t/aar/*.aar; do
  d=${f%.aar}
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && (cd $t/classes && unzip -qo "../../$d/classes.jar")
  [ -d "$d/res" ] || continue
  find "$d/res" -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' \
    -e 's/"@id\//"@+id\//g' {} +
  libs+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
rm -f $t/generated-sources/r/com/talvalix/weather/R.java
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.talvalix.weather
END
