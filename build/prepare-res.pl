#!/usr/bin/perl
# Prepares a copy of a library's res/ for Debian's aapt 10 (framework of API 29): writes the forms
# that aapt2 accepts and aapt does not in forms that aapt reads. Called by build/res.sh.
use strict;
use warnings;
use File::Find;

my $dir = shift or die "usage: prepare-res.pl RESDIR\n";
my @files;
find(sub { push @files, $File::Find::name if /\.xml$/ }, $dir);

sub slurp { my $f = shift; local $/; open my $h, '<', $f or die "$f: $!"; my $t = <$h>; close $h; $t }
sub spit { my ($f, $t) = @_; open my $h, '>', $f or die "$f: $!"; print $h $t; close $h }

# macros: <macro name="m">value</macro>, referred to as @macro/m
my %macro;
for my $f (@files) {
    my $t = slurp($f);
    while ($t =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}sg) { $macro{$1} = $2; }
}

for my $f (@files) {
    my $t = slurp($f);
    my $o = $t;
    $t =~ s{<macro\s+name="[^"]+"\s*>.*?</macro>\s*}{}sg;
    for (1 .. 5) { $t =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge; }
    $t =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $t =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    # attributes of API 31 and later that the API 29 framework does not know
    $t =~ s{\s+android:lStar="[^"]*"}{}g;
    $t =~ s{<attr\s+name="android:lStar"[^>]*/>\s*}{}g;
    $t =~ s{<item\s+name="android:lStar"[^>]*>.*?</item>\s*}{}sg;
    # percent dimens: aapt takes them as fractions
    $t =~ s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+)%\s*</dimen>}{<item name="$1" type="dimen" format="float">@{[ $2 / 100 ]}</item>}g;
    # declare-styleable: an attr named twice, or an android: attr given a format
    $t =~ s{(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)}{
        my ($open, $body, $close) = ($1, $2, $3);
        my %seen;
        $body =~ s{<attr\b([^>]*?)(/>|>(.*?)</attr>)}{
            my ($attrs, $end) = ($1, $2);
            my ($n) = $attrs =~ /\bname="([^"]+)"/;
            if (!defined $n) { "<attr$attrs$end" }
            elsif ($seen{$n}++) { '' }
            elsif ($n =~ /^android:/) { "<attr name=\"$n\"/>" }
            else { "<attr$attrs$end" }
        }sge;
        "$open$body$close"
    }sge;
    # a layout may name an id before the line that creates it
    $t =~ s{"\@id/}{"\@+id/}g if $f =~ m{/layout[^/]*/[^/]+$};
    spit($f, $t) if $t ne $o;
}
