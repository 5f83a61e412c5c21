/*
 * Copies one item of an RRA calculation into a flat row: the item id, the number, name and type of
 * its alternative verba, and the computed value.
 */
package es.solbetra.controlador.lancamentorra.calculo;

import es.solbetra.model.calculorra.SrhItemCalculoRraModel;
import es.solbetra.types.TpVerbaAlternativaType;

import java.math.BigDecimal;

/**
 * A verba of an RRA calculation, as the calculation detail lists it.
 */
public class VerbaRraCalculada {
	private Integer idItemCalculoRra;
	private Integer nrVerbaAlternativa;
	private String nmVerbaAlternativa;
	private TpVerbaAlternativaType tpVerbaAlternativa;
	private BigDecimal valor;

	/**
	 * The item is dereferenced right away, so it must not be null.
	 */
	public VerbaRraCalculada(SrhItemCalculoRraModel item) {
		this.idItemCalculoRra = item.getIdItemCalculoRra();
		// The number, name and type stay null when the item has no alternative verba.
		if (item.getVerbaAlternativa() != null) {
			this.nrVerbaAlternativa = item.getVerbaAlternativa().getNrVerbaAlternativa();
			this.nmVerbaAlternativa = item.getVerbaAlternativa().getNmVerbaAlternativa();
			this.tpVerbaAlternativa = item.getVerbaAlternativa().getTpVerbaAlternativa();
		}
		// The value is copied as stored, with no rounding or scaling.
		this.valor = item.getValor();
	}

	public Integer getIdItemCalculoRra() {
		return idItemCalculoRra;
	}

	public Integer getNrVerbaAlternativa() {
		return nrVerbaAlternativa;
	}

	public String getNmVerbaAlternativa() {
		return nmVerbaAlternativa;
	}

	public TpVerbaAlternativaType getTpVerbaAlternativa() {
		return tpVerbaAlternativa;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
