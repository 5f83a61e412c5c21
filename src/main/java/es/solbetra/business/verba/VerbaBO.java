/*
 * Lists the verbas a jovem aprendiz or licenciado matricula may receive and stores which of them
 * must not be calculated for that matricula. Reading joins the verbas attributed to the person
 * type in the session's entity with the matricula's "não calcular" rows; a verba is marked
 * selected when it has no such row. Writing deletes the matricula's rows of one calculation type
 * and inserts one row per unselected verba. Both directions read the rows through
 * buscarVerbasNaoCalcular.
 */
package es.solbetra.business.verba;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.SrhVerbaNaoCalcularModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VerbaBO {

	private DaoBase dao;

	public VerbaBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	public List<VerbaPessoaPublicaModelView> getVerbasJovemAprendizAsModelView(Integer idPessoaPublica) {
		return getVerbasDoTipoPessoaAsModelView(TipoPessoaPublicaType.JOVEM_APRENDIZ, idPessoaPublica);
	}

	public List<VerbaPessoaPublicaModelView> getVerbasLicenciadoAsModelView(Integer idPessoaPublica) {
		return getVerbasDoTipoPessoaAsModelView(TipoPessoaPublicaType.LICENCIADO, idPessoaPublica);
	}

	/**
	 * The verbas attributed to the public-person type in the entity, each selected unless the
	 * matricula has it as "não calcular".
	 */
	@SuppressWarnings("unchecked")
	private List<VerbaPessoaPublicaModelView> getVerbasDoTipoPessoaAsModelView(TipoPessoaPublicaType tipoPessoaPublica, Integer idPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaModel.class);
		// DISTINCT makes a verba linked to the type by more than one row appear only once.
		consulta.concatenar(" SELECT DISTINCT verba FROM SrhTpPessoaPublicaEspVerbaModel tipoVerba ");
		consulta.concatenar(" JOIN tipoVerba.verba verba ");
		consulta.concatenar(" JOIN verba.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND tipoVerba.tpPessoaPublicaEsp = :tipoPessoaPublica ");
		consulta.concatenar(" ORDER BY verba.nrVerba ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("tipoPessoaPublica", tipoPessoaPublica);

		Set<Integer> idsVerbasNaoCalcular = new HashSet<Integer>();
		// With no matricula id the set stays empty, so every verba comes back selected.
		if (idPessoaPublica != null) {
			// A null calculation type returns the matricula's rows of every type.
			for (SrhVerbaNaoCalcularModel verbaNaoCalcular : buscarVerbasNaoCalcular(idPessoaPublica, null)) {
				idsVerbasNaoCalcular.add(verbaNaoCalcular.getVerba().getIdVerba());
			}
		}

		List<VerbaPessoaPublicaModelView> verbas = new ArrayList<VerbaPessoaPublicaModelView>();
		for (SrhVerbaModel verba : (List<SrhVerbaModel>) dao.buscar(consulta)) {
			verbas.add(new VerbaPessoaPublicaModelView(verba, !idsVerbasNaoCalcular.contains(verba.getIdVerba())));
		}
		return verbas;
	}

	/**
	 * Replaces the matricula's "não calcular" rows of the calculation type by one row per verba
	 * left unselected, inside the caller's transaction.
	 */
	public void redefinirVerbasNaoCalcularSemControlarTranasacao(List<VerbaPessoaPublicaModelView> verbas, SrhPessoaPublicaModel pessoaPublica, TpCalculoType tpCalculo) {
		// The deletes come first, so afterwards the matricula has one row per unselected verba in
		// the list, plus any rows of other calculation types; with a null tpCalculo, rows of every
		// type are deleted.
		for (SrhVerbaNaoCalcularModel verbaNaoCalcular : buscarVerbasNaoCalcular(pessoaPublica.getIdPessoaPublica(), tpCalculo)) {
			dao.delete(verbaNaoCalcular);
		}
		for (VerbaPessoaPublicaModelView verba : verbas) {
			if (!verba.isSelecionado()) {
				SrhVerbaNaoCalcularModel verbaNaoCalcular = new SrhVerbaNaoCalcularModel();
				// The verba is loaded by id so the new row points to a managed entity; nothing
				// here commits, so the caller's transaction decides whether the deletes and
				// inserts are kept.
				verbaNaoCalcular.setVerba(dao.find(SrhVerbaModel.class, verba.getIdVerba()));
				verbaNaoCalcular.setPessoaPublica(pessoaPublica);
				dao.insert(verbaNaoCalcular);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private List<SrhVerbaNaoCalcularModel> buscarVerbasNaoCalcular(Integer idPessoaPublica, TpCalculoType tpCalculo) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaNaoCalcularModel.class);
		consulta.concatenar(" SELECT verbaNaoCalcular FROM SrhVerbaNaoCalcularModel verbaNaoCalcular ");
		consulta.concatenar(" JOIN FETCH verbaNaoCalcular.verba verba ");
		consulta.concatenar(" JOIN verbaNaoCalcular.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		if (tpCalculo != null) {
			consulta.concatenar(" AND verba.tpCalculo = :tpCalculo ");
			consulta.adicionarParametro("tpCalculo", tpCalculo);
		}
		return dao.buscar(consulta);
	}
}
