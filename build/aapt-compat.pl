#!/usr/bin/env perl
# Rewrites an AAR's res/ folder (a copy under target/aar) into the forms that Debian's aapt 1 reads:
# <id name=.../> as <item type="id" .../>; aapt2 <macro>s expanded where they are used; no format on a
# declare-styleable's android: attributes; ids that layouts name before they declare them declared on first use;
# fraction dimens as <item type="dimen">; android:lStar (API 31, unknown to the API 29 framework-res that aapt reads)
# left out of styleables here and put back into R by r-compat.pl.
use strict; use warnings; use File::Find;
my $res = shift or die "usage: aapt-compat.pl RES_DIR\n";
my (@files, %macro);
find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
for my $f (@files) {
  open my $in, '<', $f or die $!; local $/; my $t = <$in>; close $in;
  while ($t =~ /<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/sg) { $macro{$1} = $2 }
}
for my $f (@files) {
  open my $in, '<', $f or die $!; local $/; my $t = <$in>; close $in; my $o = $t;
  $t =~ s/<macro\s+name="[^"]+"\s*>.*?<\/macro>\s*//sg;
  $t =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $macro{$1} ? $macro{$1} : "\@macro\/$1"/ge;
  $t =~ s/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
  $t =~ s/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*\/>/<attr name="$1"\/>/g;
  $t =~ s/"\@id\//"\@+id\//g if $f =~ m{/layout[^/]*/};
  $t =~ s/\s*<attr name="android:lStar"\s*\/>//g;
  $t =~ s/<dimen\s+name="([^"]+)">([0-9.]+%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;
  if ($t ne $o) { open my $out, '>', $f or die $!; print $out $t; close $out }
}
