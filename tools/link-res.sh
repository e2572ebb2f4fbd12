#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path (target/classes),
# patches their res/ for aapt 1, links app and library resources into R classes and target/resources.ap_,
# and writes Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
RES=(); PKGS=()
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar); d="$T/aar/$n"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' -d "$T/classes"; done
    case "$n" in vlayout-*) python3 tools/jetify.py "$T/classes/com/alibaba/android/vlayout";; refresh-*) python3 tools/jetify.py "$T/classes/com/scwang";; esac
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr) format="[^"]*" (name="android:[^"]+")#\1 \2#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' {} +
      if [ -s "$d/R.txt" ]; then
        mkdir -p "$d/res/values"
        { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
          awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' "$d/R.txt"
          echo '</resources>'; } > "$d/res/values/zz_aar_ids.xml"
      fi
    fi
  fi
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2); PKGS+=("$p")
  fi
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$T/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" -I "$FW" \
  -F "$T/resources.ap_" --extra-packages "$EXTRA"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zennonor.lisha
P
