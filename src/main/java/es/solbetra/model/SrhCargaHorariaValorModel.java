package es.solbetra.model;

public class SrhCargaHorariaValorModel {
}
