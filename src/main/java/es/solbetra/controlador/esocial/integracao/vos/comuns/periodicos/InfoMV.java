/*
 * Mutable holder pairing the indMV indicator with the list of remuneration entries from other
 * employers, whose element type comes from the S-1200 package.
 */
package es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos;

import es.solbetra.controlador.esocial.integracao.vos.s1200.RemunOutrEmpr;
import es.solbetra.model.esocial.types.geral.EsocialIndicadorDescontoContribuicaoPrevidenciariaType;
import java.util.List;

/**
 * infoMV: remuneration the worker receives from other employers, which limits the social security discount.
 */
public class InfoMV {
	private EsocialIndicadorDescontoContribuicaoPrevidenciariaType indMV;
	/**
	 * The setter stores the caller's list reference as given, so later changes to that list show
	 * here; it is null until set.
	 */
	private List<RemunOutrEmpr> remunOutrEmpr;

	public EsocialIndicadorDescontoContribuicaoPrevidenciariaType getIndMV() {
		return indMV;
	}

	public void setIndMV(EsocialIndicadorDescontoContribuicaoPrevidenciariaType indMV) {
		this.indMV = indMV;
	}

	public List<RemunOutrEmpr> getRemunOutrEmpr() {
		return remunOutrEmpr;
	}

	public void setRemunOutrEmpr(List<RemunOutrEmpr> remunOutrEmpr) {
		this.remunOutrEmpr = remunOutrEmpr;
	}
}
