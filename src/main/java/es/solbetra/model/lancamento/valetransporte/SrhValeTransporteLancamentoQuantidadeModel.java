package es.solbetra.model.lancamento.valetransporte;

import es.solbetra.model.SrhValeTransporteModel;
import java.math.BigDecimal;

public class SrhValeTransporteLancamentoQuantidadeModel {
	private Object idValeTransporteLancamentoQuantidade;
	private int quantidadePorDia;
	private SrhValeTransporteModel valeTransporte;
	private SrhValeTransporteLancamentoModel valeTransporteLancamento;
	private BigDecimal valorCriacao;

	public void setValeTransporteLancamento(SrhValeTransporteLancamentoModel valeTransporteLancamento) {
		this.valeTransporteLancamento = valeTransporteLancamento;
	}

	public void setValeTransporte(SrhValeTransporteModel valeTransporte) {
		this.valeTransporte = valeTransporte;
	}

	public Object getIdValeTransporteLancamentoQuantidade() {
		return idValeTransporteLancamentoQuantidade;
	}

	public int getQuantidadePorDia() {
		return quantidadePorDia;
	}

	public SrhValeTransporteModel getValeTransporte() {
		return valeTransporte;
	}

	public void setIdValeTransporteLancamentoQuantidade(Object idValeTransporteLancamentoQuantidade) {
		this.idValeTransporteLancamentoQuantidade = idValeTransporteLancamentoQuantidade;
	}

	public void setQuantidadePorDia(int quantidadePorDia) {
		this.quantidadePorDia = quantidadePorDia;
	}

	public void setValorCriacao(BigDecimal valorCriacao) {
		this.valorCriacao = valorCriacao;
	}
}
