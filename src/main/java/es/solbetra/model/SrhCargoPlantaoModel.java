package es.solbetra.model;

public class SrhCargoPlantaoModel {
}
