#!/usr/bin/env bash
# Starts the app under Robolectric: bash tools/start.sh ["label, label, ..."]
# The labels (texts or content descriptions) are clicked in order after the start; the text on
# screen is printed and the screen is written to target/screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
bash tools/aars.sh
mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false "-Dclick=${1:-}" 2>&1 | grep -v '^\[Robolectric\] WARN'
