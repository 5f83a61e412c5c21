/*
 * Listing state for a bank consignment import: the file's id, the competência split into month and
 * year, and a page of ConsignacaoBancoModelView rows.
 */
package es.solbetra.controlador.movimento.consiginacao;

import es.solbetra.business.movimento.consignacao.ConsignacaoBancoModelView;
import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.business.MesType;

public class ListagemConsignacaoBanco {
	private Integer idArquivoMovimento;
	/**
	 * The month is a MesType and the year a plain Integer, so the two are set separately.
	 */
	private MesType mesCompetencia;
	private Integer anoCompetencia;
	private Paginacao<ConsignacaoBancoModelView> consignacoes;

	public Integer getIdArquivoMovimento() {
		return idArquivoMovimento;
	}

	public MesType getMesCompetencia() {
		return mesCompetencia;
	}

	public Integer getAnoCompetencia() {
		return anoCompetencia;
	}

	public void setAnoCompetencia(Integer anoCompetencia) {
		this.anoCompetencia = anoCompetencia;
	}

	public void setMesCompetencia(MesType mesCompetencia) {
		this.mesCompetencia = mesCompetencia;
	}

	public void setConsignacoes(Paginacao<ConsignacaoBancoModelView> consignacoes) {
		this.consignacoes = consignacoes;
	}

	public void setIdArquivoMovimento(Integer idArquivoMovimento) {
		this.idArquivoMovimento = idArquivoMovimento;
	}
}
