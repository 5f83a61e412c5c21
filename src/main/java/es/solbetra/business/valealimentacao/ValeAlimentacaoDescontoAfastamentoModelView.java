/*
 * Holds the leave days to discount, starting at zero, and the names of the leave types behind
 * them, starting empty; names are added through the list the getter returns, because the class has
 * no setter for it.
 */
package es.solbetra.business.valealimentacao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ValeAlimentacaoDescontoAfastamentoModelView {
	private BigDecimal quantidadeDiasAfastamento = BigDecimal.ZERO;
	private List<String> listaNomesTipoAfastamento = new ArrayList<String>();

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
