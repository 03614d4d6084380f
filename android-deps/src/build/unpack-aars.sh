#!/usr/bin/env bash
# Unpacks every AAR copied to target/aar-files:
#   classes.jar + libs/*.jar  -> target/classes   (this module's "artifact" inside the reactor = a class dir on app's classpath)
#   res/, AndroidManifest.xml -> target/aar/<artifactId-version>/   (res rewritten for aapt v1 by FixRes.java)
# Usage: unpack-aars.sh <module-basedir> <build-dir>
set -euo pipefail
BASE=$1; OUT=$2
AARS=$OUT/aar-files
EXP=$OUT/aar
CLASSES=$OUT/classes
mkdir -p "$EXP" "$CLASSES"
fix=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  d=$EXP/$name
  if [ -f "$d/.done" ] && [ ! "$aar" -nt "$d/.done" ]; then continue; fi
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ] && [ "$(stat -c%s "$j")" -gt 22 ]; then unzip -q -o "$j" -d "$CLASSES"; fi
  done
  if [ -d "$d/res" ]; then
    # aapt v1 knows only the API-29 framework: drop folders qualified for API 30+ (values-v31, color-night-v31, ...)
    find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
    fix+=("$d/res")
  fi
  touch "$d/.done"
done
# one JVM for all res dirs (macros may be defined in one AAR and used in another)
if [ ${#fix[@]} -gt 0 ]; then java "$BASE/src/build/FixRes.java" "${fix[@]}"; fi
rm -f "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES/module-info.class"
echo "unpack-aars: $(ls -d "$EXP"/*/ | wc -l) AARs unpacked"
