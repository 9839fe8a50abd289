#!/bin/sh
# Stand-in for the device's /system/bin/cat, which Main.GetCpuInfo and Main.GetInfo2 run: where it is
# missing, links this machine's own cat there (needs root). Changes nothing where it already exists.
[ -e /system/bin/cat ] || { mkdir -p /system/bin && ln -s "$(command -v cat)" /system/bin/cat; }
