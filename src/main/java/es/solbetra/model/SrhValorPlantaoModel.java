package es.solbetra.model;

public class SrhValorPlantaoModel {
}
