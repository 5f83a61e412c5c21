package es.solbetra.model;

public class SrhMedicoModel {
}
