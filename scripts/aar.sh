#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (classes onto the class path, res for aapt) and runs
# Debian's aapt to make R.java for the app and every AAR package, plus the resources.ap_ that Robolectric reads.
# usage: aar.sh <target dir> <project dir>
set -euo pipefail
t=$1 p=$2
rm -rf "$t/aar-res" && mkdir -p "$t/aar-res" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
unpack() { # <aar dir> <classes dir>
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    [ "$1" != "$t/aars" ] && [ -e "$t/aars/$(basename "$a")" ] && continue # a test AAR that main already has
    n=$(basename "$a" .aar) d="$t/aar-res/$n"
    mkdir -p "$d" && unzip -qo "$a" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? = 11 ]; fi
    done
    if [ -d "$d/res" ]; then # aapt v1 reads neither <id name=".."/> nor the newer android:lStar attribute
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' -e '/<attr name="android:lStar"\s*\/>/d' {} +
      echo "$d/res" >> "$t/aar-res/dirs"
    fi
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> "$t/aar-res/packages"
  done
}
unpack "$t/aars" "$t/classes"
unpack "$t/aars-test" "$t/test-classes"
args=()
while read -r r; do args+=(-S "$r"); done < "$t/aar-res/dirs"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$p/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$p/src/main/res" "${args[@]}" \
  -J "$t/generated-sources/r" --extra-packages "$(sort -u "$t/aar-res/packages" | paste -sd:)" \
  -F "$t/resources.ap_"
mkdir -p "$t/test-classes/com/android/tools" "$t/assets"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$p/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$t/assets
android_custom_package=com.example.lddc
EOF
