#!/usr/bin/env bash
# Builds the stand-in native libraries into the given folder (default target/native):
# libwebp_encoder.so (animated WebP writer on Debian's libwebp/libwebpmux) and empty
# libCGE.so, libCGEExt.so, libmediapipe_jni.so, libopencv_java3.so. Needs gcc and libwebp-dev.
set -eu
cd "$(dirname "$0")"
OUT=$(realpath -m "${1:-../../target/native}")
mkdir -p "$OUT"
JDK=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
gcc -O2 -shared -fPIC -I"$JDK/include" -I"$JDK/include/linux" webp_encoder.c \
    -o "$OUT/libwebp_encoder.so" -lwebpmux -lwebp
for name in CGE CGEExt mediapipe_jni opencv_java3; do
    gcc -O2 -shared -fPIC empty.c -o "$OUT/lib$name.so"
done
