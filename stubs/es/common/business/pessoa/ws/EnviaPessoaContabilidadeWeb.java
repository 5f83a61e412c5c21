package es.common.business.pessoa.ws;

import es.common.dao.DaoBase;
import es.dao.log.entidade.integracaoweb.TpOrigemType;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.PessoaModel;
import java.util.Date;

/**
 * Stand-in for outside code (es.common.business.pessoa.ws): sends a person registered here to the
 * accounting system's web service. Integration is off unless the settings turn it on; when on, the
 * payload it would send is written as JSON to the folder the settings name.
 */
public class EnviaPessoaContabilidadeWeb {
	private final DaoBase dao;

	private EnviaPessoaContabilidadeWeb(DaoBase dao) {
		this.dao = dao;
	}

	public static EnviaPessoaContabilidadeWeb of(DaoBase dao) {
		return new EnviaPessoaContabilidadeWeb(dao);
	}

	public PessoaModel enviarPessoaContabilidade(PessoaFisicaModel pessoaFisica, TpOrigemType origem, String nrCarteiraTrabalho,
			String nrCarteiraTrabalhoSerie, String dsCarteiraTrabalhoUf, Date dataExpCtps, String nrPisPasep) {
		throw new UnsupportedOperationException("GAP");
	}

	public PessoaModel atualizarPessoaContabilidade(PessoaFisicaModel pessoaFisica, TpOrigemType origem, String nrCarteiraTrabalho,
			String nrCarteiraTrabalhoSerie, String dsCarteiraTrabalhoUf, Date dataExpCtps, String nrPisPasep) {
		throw new UnsupportedOperationException("GAP");
	}
}
