/*
 * Backs the listing of meal-allowance competences. It holds the year and month filters, a message
 * holder, a raw page of competences and the month options.
 */
package es.solbetra.controlador.lancamento.valealimentacao.consulta;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import java.util.List;

public class FormularioListagemValeAlimentacaoLancamentoCompetencia {
	/**
	 * This starts as a new instance, so it is non-null unless the setter is given null.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private Integer ano;
	private Integer mes;
	private Paginacao paginacaoValeAlimentacaoLancamentoPorCompetencia;
	/**
	 * A raw List, so the type of each month option is not checked at compile time.
	 */
	private List opcoesMes;

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Integer getAno() {
		return ano;
	}

	public Integer getMes() {
		return mes;
	}

	public void setPaginacaoValeAlimentacaoLancamentoPorCompetencia(Paginacao paginacaoValeAlimentacaoLancamentoPorCompetencia) {
		this.paginacaoValeAlimentacaoLancamentoPorCompetencia = paginacaoValeAlimentacaoLancamentoPorCompetencia;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}

	public void setOpcoesMes(List opcoesMes) {
		this.opcoesMes = opcoesMes;
	}
}
