package es.solbetra.types;

public class TpMagisterioType {
}
