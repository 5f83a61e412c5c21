package es.solbetra.types;

public class IsRendaPropriaType {
}
