package es.solbetra.controlador.configuracao.analisarsistema;

import es.brucutu.front.seletor.ItemSeletor;
import es.brucutu.front.seletor.SeletorGenerico;
import es.solbetra.types.TipoAnalisaSistemaTarefaType;

/**
 * Tela da análise do sistema: a competência (mês e ano) e as análises escolhidas no seletor (o
 * identificador de cada item é o nome da constante de TipoAnalisaSistemaTarefaType).
 */
public class AnalisarSistemaModelView {
	private Integer ano;
	private Integer mes;
	private SeletorGenerico seletorDeTarefa;

	public Integer getAno() {
		return ano;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public Integer getMes() {
		return mes;
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}

	public SeletorGenerico getSeletorDeTarefa() {
		return seletorDeTarefa;
	}

	public void setSeletorDeTarefa(SeletorGenerico seletorDeTarefa) {
		this.seletorDeTarefa = seletorDeTarefa;
	}

	/**
	 * Returns false for a null type, a missing selector or an empty selection. Otherwise it
	 * compares the constant name with each selected item's id, case-sensitively.
	 */
	public boolean isTarefaSelecionada(TipoAnalisaSistemaTarefaType tipo) {
		if (tipo == null || seletorDeTarefa == null || !seletorDeTarefa.existemItensSelecionados()) {
			return false;
		}
		for (ItemSeletor item : seletorDeTarefa.getSelecionados()) {
			if (tipo.name().equals(item.getId())) {
				return true;
			}
		}
		return false;
	}
}
