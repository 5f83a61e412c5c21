package es.solbetra.controlador.configuracao.analisarsistema;

import es.brucutu.front.seletor.SeletorGenerico;
import es.solbetra.types.TipoAnalisaSistemaTarefaType;

public class AnalisarSistemaModelView {
	private Object ano;
	private Object mes;
	private SeletorGenerico seletorDeTarefa;

	public Object getAno() {
		return ano;
	}

	public Object getMes() {
		return mes;
	}

	public void setSeletorDeTarefa(SeletorGenerico seletorDeTarefa) {
		this.seletorDeTarefa = seletorDeTarefa;
	}

	public SeletorGenerico getSeletorDeTarefa() {
		return seletorDeTarefa;
	}

	public void setAno(Object ano) {
		this.ano = ano;
	}

	public void setMes(Object mes) {
		this.mes = mes;
	}

	public boolean isTarefaSelecionada(TipoAnalisaSistemaTarefaType tipoAnalisaSistemaTarefaType) {
		throw new UnsupportedOperationException("GAP");
	}
}
