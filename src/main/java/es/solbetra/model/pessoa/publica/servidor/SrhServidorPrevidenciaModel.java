package es.solbetra.model.pessoa.publica.servidor;

public class SrhServidorPrevidenciaModel {
}
