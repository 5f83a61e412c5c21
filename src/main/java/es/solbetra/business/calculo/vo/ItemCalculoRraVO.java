/*
 * Copies the id, alternative verba and value of an RRA calculation item.
 */
package es.solbetra.business.calculo.vo;

import es.solbetra.model.SrhVerbaAlternativaModel;
import es.solbetra.model.calculorra.SrhItemCalculoRraModel;

import java.math.BigDecimal;

/**
 * Item de um cálculo de rendimentos recebidos acumuladamente (RRA) da competência.
 */
public class ItemCalculoRraVO {

	private Integer idItemCalculoRra;
	private SrhVerbaAlternativaModel verbaAlternativa;
	private BigDecimal valor;

	public ItemCalculoRraVO(SrhItemCalculoRraModel item) {
		this.idItemCalculoRra = item.getIdItemCalculoRra();
		this.verbaAlternativa = item.getVerbaAlternativa();
		// A null value becomes zero, so getValor can be summed without null checks.
		this.valor = item.getValor() == null ? BigDecimal.ZERO : item.getValor();
	}

	public Integer getIdItemCalculoRra() {
		return idItemCalculoRra;
	}

	public SrhVerbaAlternativaModel getVerbaAlternativa() {
		return verbaAlternativa;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
