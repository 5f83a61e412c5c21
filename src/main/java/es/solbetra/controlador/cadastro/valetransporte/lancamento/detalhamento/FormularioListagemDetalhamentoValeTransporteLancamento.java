/*
 * Form data for listing the launches of one competência. It filters by competência id, voucher id
 * and person id, which are read through getters. The voucher and month option lists and the page
 * of results are handed in through setters.
 */
package es.solbetra.controlador.cadastro.valetransporte.lancamento.detalhamento;

import es.brucutu.front.paginacao.Paginacao;
import java.util.List;

public class FormularioListagemDetalhamentoValeTransporteLancamento {
	private Integer idValeTransporteLancamentoCompetencia;
	private Integer idValeTransporte;
	private Integer idPessoaPublica;
	private List opcoesValeTransporte;
	private List opcoesMes;
	/**
	 * The page shown in the listing; this class never creates it, so it stays null until its
	 * setter is called.
	 */
	private Paginacao paginacaoValeTransporteDetalhamento;

	public Integer getIdValeTransporteLancamentoCompetencia() {
		return idValeTransporteLancamentoCompetencia;
	}

	public Integer getIdValeTransporte() {
		return idValeTransporte;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public void setOpcoesValeTransporte(List opcoesValeTransporte) {
		this.opcoesValeTransporte = opcoesValeTransporte;
	}

	public void setOpcoesMes(List opcoesMes) {
		this.opcoesMes = opcoesMes;
	}

	public void setPaginacaoValeTransporteDetalhamento(Paginacao paginacaoValeTransporteDetalhamento) {
		this.paginacaoValeTransporteDetalhamento = paginacaoValeTransporteDetalhamento;
	}
}
