package es.solbetra.controlador.remessa.dirfesocial;

import es.solbetra.controlador.remessa.dirfesocial.dto.DadosItemCalculoDTO;
import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialValorMensalDTO;
import es.solbetra.types.tipocodigo.TpCodigoDirfType;

import java.util.List;

/**
 * Monta o registro de valores de um código DIRF a partir dos itens de cálculo da pessoa: os itens
 * de 13º vão para a coluna do 13º, os demais para o mês da competência.
 */
public class RemessaDirfEsocialValorMensalFactory {

	private RemessaDirfEsocialValorMensalFactory() {
	}

	/**
	 * The record is named by the DIRF code's enum constant name. Thirteenth-salary items go only
	 * to the 13º total and never to the annual total. A null item value is ignored by the DTO.
	 */
	public static RemessaDirfEsocialValorMensalDTO instanciar(TpCodigoDirfType tpCodigoDirf, List<DadosItemCalculoDTO> itens) {
		RemessaDirfEsocialValorMensalDTO registro = new RemessaDirfEsocialValorMensalDTO(tpCodigoDirf.name());
		for (DadosItemCalculoDTO item : itens) {
			if (RemessaDirfEsocialUtils.ehDecimoTerceiro(item.getTpCalculo())) {
				registro.adicionarValorDecimoTerceiro(item.getValor());
			} else {
				// Items in the same month add up, so several verbas in one competence sum into a
				// single month value.
				registro.adicionarValorMes(item.getNrMesCompetencia(), item.getValor());
			}
		}
		return registro;
	}
}
