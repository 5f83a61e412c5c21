package es.solbetra.controlador.remessa.dirfesocial.dto;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

/**
 * Registro RIO: rendimentos isentos anuais "outros", por descrição (nome da verba), e o total
 * pago no ano.
 */
public class RemessaDirfEsocialRendimentosIsentosAnuaisOutrosDTO {
	/**
	 * The TreeMap keeps descriptions in alphabetical order, and a null description throws on
	 * merge.
	 */
	private Map<String, BigDecimal> listRendimentosIsentosAnuaisOutros = new TreeMap<String, BigDecimal>();
	private BigDecimal valorPagoNoAno = BigDecimal.ZERO;

	public Map<String, BigDecimal> getListRendimentosIsentosAnuaisOutros() {
		return listRendimentosIsentosAnuaisOutros;
	}

	public BigDecimal getValorPagoNoAno() {
		return valorPagoNoAno;
	}

	/**
	 * Null values are ignored. A repeated description sums into one entry, and every value also
	 * adds to the annual total.
	 */
	public void adicionar(String descricao, BigDecimal valor) {
		if (valor == null) {
			return;
		}
		listRendimentosIsentosAnuaisOutros.merge(descricao, valor, BigDecimal::add);
		valorPagoNoAno = valorPagoNoAno.add(valor);
	}
}
