package es.solbetra.business.valealimentacao;

import java.math.BigDecimal;
import java.util.List;

public class ValeAlimentacaoDescontoAfastamentoModelView {
	private BigDecimal quantidadeDiasAfastamento;
	private List<String> listaNomesTipoAfastamento;

	public BigDecimal getQuantidadeDiasAfastamento() {
		return quantidadeDiasAfastamento;
	}

	public List<String> getListaNomesTipoAfastamento() {
		return listaNomesTipoAfastamento;
	}

	public void setQuantidadeDiasAfastamento(BigDecimal quantidadeDiasAfastamento) {
		this.quantidadeDiasAfastamento = quantidadeDiasAfastamento;
	}
}
