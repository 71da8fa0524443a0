#!/bin/sh
# Stand-in for the app-list service (the maker's cross-promotion server, which can't be had):
# serves apps.json on loopback at the URL that Globals.strURLExitHalf holds.
cd "$(dirname "$0")" && exec python3 -m http.server 8765 --bind 127.0.0.1
