#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources. Unpacks the AARs (in Maven's resolution order, read from
# target/aar-order.txt written by dependency:build-classpath), puts their classes on the class path (target/classes),
# builds the framework stub, and runs Debian's aapt v1 once over app res + all AAR res dirs.
set -euo pipefail
BASEDIR=$1; TARGET=$BASEDIR/target
AAPT=${AAPT:-/usr/bin/aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
OUT=$TARGET/android; AARS=$TARGET/aars; GEN=$TARGET/generated-sources/r; CLASSES=$TARGET/classes
mkdir -p "$OUT" "$AARS" "$GEN" "$CLASSES"

# 1. framework stub (public attrs/colors of API 30..35 missing from the API 29 framework-res.apk)
"$AAPT" package -f -x -M "$BASEDIR/src/build/fw-stub/AndroidManifest.xml" -S "$BASEDIR/src/build/fw-stub/res" -F "$OUT/fw-stub.apk"

# 2. unpack AARs; classes.jar (+ libs/*.jar) go into target/classes
SDIRS=(); PKGS=(); RESAARS=()
for aar in $(tr ':' ' ' < "$TARGET/aar-order.txt"); do
  ver_dir=$(dirname "$aar"); art=$(basename "$(dirname "$ver_dir")")
  d=$AARS/$art
  if [ "$(cat "$d/.stamp" 2>/dev/null)" != "$aar" ]; then   # re-unpack when the resolved version changes
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES"
    done
    echo "$aar" > "$d/.stamp"
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && { RESAARS+=("$d"); SDIRS+=(-S "$TARGET/aars-res/$art/res"); }
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

rm -f "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES/module-info.class"
# aapt2-only syntax in AAR res (<id>, <macro>, inline aapt:attr, formats on android: attrs) -> aapt v1 syntax
python3 "$BASEDIR/src/build/aapt2to1.py" "$TARGET/aars-res" "${RESAARS[@]}"

# 3. one aapt run: app res first (highest priority), then the AARs in resolution order (dependents before deps)
PKGS+=(com.brasaren.smartwater.base)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
CMD=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
     -M "$BASEDIR/src/main/AndroidManifest.xml"
     -S "$BASEDIR/src/main/res" "${SDIRS[@]}" "${ASSETS[@]}"
     -I "$OUT/fw-stub.apk" -I "$FW"
     --min-sdk-version 21 --target-sdk-version 34
     --extra-packages "$EXTRA"
     -J "$GEN" -F "$OUT/resources.ap_" ${AAPT_EXTRA_ARGS:-})
printf '%q ' "${CMD[@]}" > "$OUT/aapt-command.txt"; echo >> "$OUT/aapt-command.txt"
# aapt v1 warns about the two merged package-0x01 tables; keep the log, show the rest
"${CMD[@]}" > "$OUT/aapt.log" 2>&1 || { cat "$OUT/aapt.log"; exit 1; }
grep -v -E 'entry count inconsistent|is beyond type entryCount|is larger than entry count|Package not found for resource #0101' "$OUT/aapt.log" || true
echo "aapt: $(ls -la "$OUT/resources.ap_" | awk '{print $5}') bytes, R.java for app + ${#PKGS[@]} library packages"

# 4. feature splits: src/<feat>/res + ids pinned from the hand-kept R.java -> aapt v1 --feature-of -> featurize.py
for fdir in "$BASEDIR"/src/*/; do
  f=$(basename "$fdir"); [ -f "$fdir/AndroidManifest.xml" ] && [ "$f" != main ] && [ "$f" != test ] || continue
  rjava=$(grep -l "^package .*\.$f;" -r "$BASEDIR/src/main/java" --include R.java | head -1)
  work=$TARGET/feature-$f; rm -rf "$work"; mkdir -p "$work"; cp -r "$fdir/res" "$work/res"
  python3 "$BASEDIR/src/build/aapt2to1.py" "$work/aapt1" "$work" >/dev/null && rm -rf "$work/res" && mv "$work/aapt1/$(basename "$work")/res" "$work/res"
  python3 "$BASEDIR/src/build/featurize.py" gen-values "$rjava" "$work/res/values" "$GEN/com/brasaren/smartwater/R.java"
  FCMD=("$AAPT" package -f --auto-add-overlay -M "$fdir/AndroidManifest.xml" -S "$work/res"
        -I "$OUT/fw-stub.apk" -I "$FW" --feature-of "$OUT/resources.ap_" -F "$work/aapt.ap_")
  printf '%q ' "${FCMD[@]}" > "$OUT/aapt-feature-$f-command.txt"; echo >> "$OUT/aapt-feature-$f-command.txt"
  "${FCMD[@]}" > "$work/aapt.log" 2>&1 || { cat "$work/aapt.log"; exit 1; }
  python3 "$BASEDIR/src/build/featurize.py" rewrite "$rjava" "$work/aapt.ap_" "$OUT/feature-$f.apk"
done
