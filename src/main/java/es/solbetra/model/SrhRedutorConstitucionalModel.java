package es.solbetra.model;

public class SrhRedutorConstitucionalModel {
}
