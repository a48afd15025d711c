#!/usr/bin/env perl
# Puts android:lStar (0x01010647, API 31), which aapt-compat.pl keeps from aapt 1, back into the generated
# R.java files: into each styleable array that the libraries declare it in, in id order, with the index field
# R.styleable.<Styleable>_android_lStar that their code reads, and the later indices moved up by one.
use strict; use warnings;
my ($id, $attr, @styleables) = (0x01010647, 'lStar', 'ColorStateListItem');
for my $f (@ARGV) {
  open my $in, '<', $f or die $!; local $/; my $t = <$in>; close $in;
  for my $s (@styleables) {
    next unless $t =~ /public static final int\[\] $s = \{\s*([^}]*?)\s*\};/;
    my @ids = map { hex } split /\s*,\s*/, $1;
    my $pos = grep { $_ < $id } @ids;
    splice @ids, $pos, 0, $id;
    my $list = join ', ', map { sprintf '0x%08x', $_ } @ids;
    $t =~ s/(public static final int\[\] $s = \{\s*)[^}]*?(\s*\};)/$1$list$2/;
    $t =~ s/(public static final int ${s}_\w+ = )(\d+);/$1 . ($2 >= $pos ? $2 + 1 : $2) . ';'/ge;
    $t =~ s/(public static final int\[\] $s = \{[^}]*\};\n)/$1        public static final int ${s}_android_$attr = $pos;\n/;
  }
  open my $out, '>', $f or die $!; print $out $t; close $out;
}
