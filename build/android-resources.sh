#!/bin/bash
# Unpacks the AAR dependencies, runs aapt over the app's and the AARs' resources
# (R.java + target/app.ap_ for Robolectric) and puts the AARs' classes on the class path.
# Called by Maven (exec-maven-plugin, generate-sources): $1 = target dir, $2 = framework-res.apk
set -e
TARGET="$1"; FRAMEWORK="$2"; BASE="$(cd "$(dirname "$0")/.." && pwd)"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/r"

unpack() { # aar -> folder beside it; classes into $2
  local aar="$1" dir="${1%.aar}"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; (cd "$dir" && unzip -qo "$aar"); mkdir -p "$dir/res"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { (cd "$2" && unzip -qo "$jar" -x 'META-INF/*' 2>/dev/null) || [ $? -eq 11 ]; }
  done
  return 0
}

MAIN=$(tr ':' '\n' < "$TARGET/aars-main.txt" | grep -v '^$' || true)
RES_ARGS=(); PKGS=()
for aar in $MAIN; do
  unpack "$aar" "$TARGET/classes"
  dir="${aar%.aar}"
  # androidx AARs (flexbox's runtime) clash with the support library's attributes: their R comes from the merged table
  case "$aar" in */aars/androidx/*) ;; *) RES_ARGS+=(-S "$dir/res") ;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
for aar in $(tr ':' '\n' < "$TARGET/aars-test.txt" | grep -v '^$'); do
  echo "$MAIN" | grep -qx "$aar" || unpack "$aar" "$TARGET/test-classes"
done

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  $( [ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets" ) \
  --extra-packages "$EXTRA" \
  -J "$TARGET/generated-sources/r" -F "$TARGET/app.ap_"
