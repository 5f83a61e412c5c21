/*
 * Computes the base for the over-65 exemption by summing the values of calculation items whose
 * verba belongs to the agrupador mapped for the calculation type. It then caps that sum at the
 * IRRF table's exemption value for inactive people. The type-to-agrupador map is filled in the
 * constructor.
 */
package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.calculo;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.vo.impostorenda.ImpostoRendaPessoaFisicaVO;
import es.solbetra.model.SrhAgrupadorVerbaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReproceessarVerbasEsocialValorIsentoIrrf {

	private Map<TpCalculoType, Integer> mapTipoCalculoCodigoAgrupador = new HashMap<>();
	
	// Código do agrupador que compõe a base de isenção para cada tipo de cálculo
	public ReproceessarVerbasEsocialValorIsentoIrrf() {
		mapTipoCalculoCodigoAgrupador.put(TpCalculoType.MENSAL, 208);
		mapTipoCalculoCodigoAgrupador.put(TpCalculoType.DECIMO_2A_PARCELA, 406);
		mapTipoCalculoCodigoAgrupador.put(TpCalculoType.TERMINO_APOSENTADORIA, 692);
		mapTipoCalculoCodigoAgrupador.put(TpCalculoType.TERMINO_PENSAO, 687);
	}

	public BigDecimal obterValorBase(TpCalculoType tpCalculo, List<SrhItemCalculoModel> listItemCalculo,
			Map<Integer, List<SrhAgrupadorVerbaModel>> mapAgrupadoresVerba) {
	
		BigDecimal valorTotalAgrupador = BigDecimal.ZERO;

		// A null or empty item list or agrupador map gives a base of zero.
		if (listItemCalculo != null && listItemCalculo.size() > 0 
				&& mapAgrupadoresVerba != null && mapAgrupadoresVerba.size() > 0) {

			for (SrhItemCalculoModel itemCalculo : listItemCalculo) {

				// A calculation type absent from the map looks up null, no agrupador number equals
				// null, and the base stays zero.
				if (isVerbaContemAgrupador(mapAgrupadoresVerba.get(itemCalculo.getVerba().getNrVerba()),
						mapTipoCalculoCodigoAgrupador.get(tpCalculo))) {
					
					valorTotalAgrupador = valorTotalAgrupador.add(itemCalculo.getValor());
				}
			}
		}

		return valorTotalAgrupador;
	}
	
	public BigDecimal obterValor(BigDecimal valorTotalAgrupador, ImpostoRendaPessoaFisicaVO tabelaIRRF) {

		// A table without the exemption value stops the calculation with a business error that
		// names the table's validity date as dd/MM/yyyy.
		if (tabelaIRRF.getValorIsencaoInativos() == null) {
			throw new ExceptionBusiness("A tabela [" + TreatDate.formatar(tabelaIRRF.getDtVigenciaImpostoRendaPF(), "dd/MM/yyyy")
					+ "] não possui Valor da isenção 65 anos cadastrado.");
		}

		// Example: a base of 1500 against a table value of 1000 returns 1000, and a base of 800
		// returns 800.
		return retornarMenorValor(valorTotalAgrupador, tabelaIRRF.getValorIsencaoInativos());
	}
	
	/**
	 * When one side is null, the other is returned unchanged.
	 */
	private BigDecimal retornarMenorValor(BigDecimal valorCalculadoAgrupador, BigDecimal valorIsento) {

		if (valorCalculadoAgrupador == null) {
			return valorIsento;

		} else if (valorIsento == null) {
			return valorCalculadoAgrupador;

		} else {
			return valorCalculadoAgrupador.min(valorIsento);
		}
	}

	private boolean isVerbaContemAgrupador(List<SrhAgrupadorVerbaModel> agrupadores, Integer codigoAgrupador) {

		if (agrupadores != null && !agrupadores.isEmpty()) {

			for (SrhAgrupadorVerbaModel agrupadorVerba : agrupadores) {

				// Integer.equals compares by value, so boxed agrupador numbers match even when
				// they are distinct objects.
				if (agrupadorVerba.getAgrupador().getNrAgrupador().equals(codigoAgrupador)) {
					return true;
				}
			}
		}

		return false;
	}
}
