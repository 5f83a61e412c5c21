package es.solbetra.controlador.cadastro.salariominimo;

public class SalarioMinimoParaListagemModelView {
	private Object primeiroDiaDaProximaCompetencia;

	public void setPrimeiroDiaDaProximaCompetencia(Object primeiroDiaDaProximaCompetencia) {
		this.primeiroDiaDaProximaCompetencia = primeiroDiaDaProximaCompetencia;
	}
}
