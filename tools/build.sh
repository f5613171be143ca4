#!/usr/bin/env bash
# Builds a clean checkout and runs the tests: bash tools/build.sh [extra Maven arguments]
set -euo pipefail
cd "$(dirname "$0")/.."
bash tools/aars.sh
mvn -B test "$@"
