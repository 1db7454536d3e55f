#!/usr/bin/env bash
# Build step called by the pom (generate-sources):
#  1. each unpacked AAR: classes.jar (and libs/*.jar) into target/classes, res/ to aapt;
#  2. aapt makes R for the app's packages and each AAR's, and the resource APK for Robolectric;
#  3. the sources that compile: src/main/java less the patterns in build/excluded.txt ("!pattern"
#     takes a part back in; $2 adds such patterns, comma-separated, or ALL, for one build), laid
#     out as links in target/src.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$root/target}
include=${2:-}
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes" "$out/extra-src"

# 1. AARs
for f in "$out"/aar-files/*.aar; do
  [ -f "$f" ] || continue
  d="$out/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$f" -d "$d"; }
done
res_args=()
pkgs=(com.if1001.shuixibao com.if1001.sdk com.tortalia.chatmodule com.galraro.plus.login com.galraro.plus.launch com.galraro.plus.base)
for aar in "$out"/aars/*/; do
  if [ -f "$aar/classes.jar" ] && [ ! -f "$aar/.unpacked" ]; then
    unzip -qo "$aar/classes.jar" -d "$out/classes"
    for lib in "$aar"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d "$out/classes"; done
    touch "$aar/.unpacked"
  fi
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res_args+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done

# 2. resources
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.if1001.shuixibao | paste -sd: -)
rm -rf "$out/generated-sources/r" && mkdir -p "$out/generated-sources/r"
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/resources.ap_"
# R and Manifest classes that the first commit holds stay as they are
rm -f "$out/generated-sources/r/com/czt/mp3recorder/R.java" "$out/generated-sources/r/com/galrania/mutiimgloader/R.java" \
  "$out/generated-sources/r/com/if1001/shuixibao/Manifest.java"
# ButterKnife in the chat library module reads R2: a copy of its R with final fields
sed 's/public final class R {/public final class R2 {/' "$out/generated-sources/r/com/tortalia/chatmodule/R.java" \
  > "$out/generated-sources/r/com/tortalia/chatmodule/R2.java"
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.if1001.shuixibao
PROPS

# 3. sources
rm -rf "$out/src" && mkdir -p "$out/src"
python3 - "$root/src/main/java" "$out/src" "$root/build/excluded.txt" "$include" <<'PY'
import fnmatch, os, sys
src, dst, excl, include = sys.argv[1:5]
lines = [l.strip() for l in open(excl) if l.strip() and not l.startswith('#')]
if include == 'ALL':
    lines = []
lines += ['!' + p for p in include.split(',') if p and include != 'ALL']
pats = [l for l in lines if not l.startswith('!')]
keep = [l[1:] for l in lines if l.startswith('!')]
def match(rel, ps):
    for p in ps:
        if p.endswith('/**'):
            if rel.startswith(p[:-2]): return True
        elif rel.count('/') == p.count('/') and fnmatch.fnmatchcase(rel, p): return True
    return False
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src)
        if not match(rel, pats) or match(rel, keep):
            t = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(t), exist_ok=True)
            os.symlink(os.path.join(d, f), t)
PY
