package es.solbetra.controlador.remessa.dirfesocial.servico;

import es.solbetra.controlador.remessa.dirfesocial.dto.DadosItemCalculoDTO;
import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialRendimentosIsentosAnuaisOutrosDTO;
import es.solbetra.types.tipocodigo.TpCodigoDirfType;

import java.util.List;

/**
 * Registro RIO (rendimentos isentos anuais - outros) da pessoa: os itens do código RIO somados
 * por verba.
 */
public class RegistroRioServico {

	/**
	 * Null quando a pessoa não tem rendimento isento "outros" no ano.
	 */
	public RemessaDirfEsocialRendimentosIsentosAnuaisOutrosDTO instanciarRio(List<DadosItemCalculoDTO> itensPorCpf) {
		RemessaDirfEsocialRendimentosIsentosAnuaisOutrosDTO rio = new RemessaDirfEsocialRendimentosIsentosAnuaisOutrosDTO();
		for (DadosItemCalculoDTO item : itensPorCpf) {
			if (TpCodigoDirfType.RIO.equals(item.getTpCodigoDirf()) && item.getValor() != null) {
				// Items with no verba name are summed together under "Outros".
				String descricao = item.getNomeVerba() == null ? "Outros" : item.getNomeVerba();
				rio.adicionar(descricao, item.getValor());
			}
		}
		// A total of zero or less also returns null.
		return rio.getValorPagoNoAno().signum() > 0 ? rio : null;
	}
}
