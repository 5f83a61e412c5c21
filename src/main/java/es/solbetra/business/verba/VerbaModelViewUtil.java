/*
 * Keeps a list of verbas, empty when given null, and returns for a calculation type a new list
 * with the verbas of that type in their original order.
 */
package es.solbetra.business.verba;

import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a matricula's verbas by calculation type for the screen's tabs.
 */
public class VerbaModelViewUtil {

	private List<VerbaPessoaPublicaModelView> verbas;

	public VerbaModelViewUtil(List<VerbaPessoaPublicaModelView> verbas) {
		this.verbas = verbas == null ? new ArrayList<VerbaPessoaPublicaModelView>() : verbas;
	}

	public List<VerbaPessoaPublicaModelView> getVerbasPorTipoCalculo(TpCalculoType tpCalculo) {
		List<VerbaPessoaPublicaModelView> verbasDoTipo = new ArrayList<VerbaPessoaPublicaModelView>();
		for (VerbaPessoaPublicaModelView verba : verbas) {
			// equals is called on the argument, so tpCalculo must not be null, and verbas with a
			// null type never match.
			if (tpCalculo.equals(verba.getTpCalculo())) {
				verbasDoTipo.add(verba);
			}
		}
		return verbasDoTipo;
	}
}
