package es.solbetra.model;

public class SrhVerbaAgrupadoraModel {
}
