package jp.co.evnotec.aws.stubs; class Placeholder {}
