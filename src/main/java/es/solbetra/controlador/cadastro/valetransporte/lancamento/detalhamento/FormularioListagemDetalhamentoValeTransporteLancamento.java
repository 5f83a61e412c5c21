package es.solbetra.controlador.cadastro.valetransporte.lancamento.detalhamento;

import es.brucutu.front.paginacao.Paginacao;
import java.util.List;

public class FormularioListagemDetalhamentoValeTransporteLancamento {
	private Object idValeTransporteLancamentoCompetencia;
	private Integer idValeTransporte;
	private Object idPessoaPublica;
	private List opcoesValeTransporte;
	private List opcoesMes;
	private Paginacao paginacaoValeTransporteDetalhamento;

	public Object getIdValeTransporteLancamentoCompetencia() {
		return idValeTransporteLancamentoCompetencia;
	}

	public Integer getIdValeTransporte() {
		return idValeTransporte;
	}

	public Object getIdPessoaPublica() {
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
