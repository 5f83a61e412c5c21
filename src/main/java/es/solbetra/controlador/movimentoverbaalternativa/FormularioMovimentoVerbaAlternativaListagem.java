/*
 * Filter and result page of the alternative-verba launch listing.
 * MovimentoVerbaAlteranativaExcluirEmLoteTarefa also takes it as the filter of a batch deletion.
 */
package es.solbetra.controlador.movimentoverbaalternativa;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import es.solbetra.types.TpCalculoType;

public class FormularioMovimentoVerbaAlternativaListagem {
	private Integer nrMes;
	private Integer nrAno;
	/**
	 * The page of MovimentoVerbaAlternativaModelView rows, null until setPaginacao is called.
	 */
	private Paginacao<MovimentoVerbaAlternativaModelView> paginacao;
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * Registration, verba code and kind of calculation are optional: the deletion task's parameter
	 * text includes each one only when it is not null.
	 */
	private Integer matricula;
	private Integer nrVerbaAlternativa;
	private TpCalculoType tipoCalculo;
	private Integer codEntidade;

	public Integer getNrMes() {
		return nrMes;
	}

	public Integer getNrAno() {
		return nrAno;
	}

	public Paginacao<MovimentoVerbaAlternativaModelView> getPaginacao() {
		return paginacao;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public Integer getNrVerbaAlternativa() {
		return nrVerbaAlternativa;
	}

	public TpCalculoType getTipoCalculo() {
		return tipoCalculo;
	}

	public void setNrAno(Integer nrAno) {
		this.nrAno = nrAno;
	}

	public void setNrMes(Integer nrMes) {
		this.nrMes = nrMes;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}

	public void setPaginacao(Paginacao<MovimentoVerbaAlternativaModelView> paginacao) {
		this.paginacao = paginacao;
	}

	public Integer getCodEntidade() {
		return codEntidade;
	}
}
