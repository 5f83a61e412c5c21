package es.solbetra.controlador.configuracao.parametro;

public class TetoAdicionalTempoServicoModelView {
}
