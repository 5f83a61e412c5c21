package es.solbetra.model;

public class SrhSalarioMinimoModel {
}
