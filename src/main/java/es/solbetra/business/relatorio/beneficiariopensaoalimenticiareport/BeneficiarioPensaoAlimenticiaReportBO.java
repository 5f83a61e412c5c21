/*
 * Looks up, for the session's entity, the verbas whose formula mentions the alimony formula
 * function and that are used by at least one calculation item of the given month and year. The
 * caller supplies the connection and the session. The session only provides the entity code that
 * scopes the query.
 */
package es.solbetra.business.relatorio.beneficiariopensaoalimenticiareport;

import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhVerbaModel;

import java.util.List;

/**
 * The alimony (pensao alimenticia) verbas of the entity: those whose formula uses the alimony
 * formula function and that were calculated in the competencia.
 */
public class BeneficiarioPensaoAlimenticiaReportBO {

	private Conexao conexao;
	private AuxSessionModel auxSession;

	public BeneficiarioPensaoAlimenticiaReportBO(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
	}

	@SuppressWarnings("unchecked")
	public List<SrhVerbaModel> obterVerbasPensaoAlimenticia(Competencia competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaModel.class);
		consulta.concatenar(" SELECT verba FROM SrhVerbaModel verba ");
		consulta.concatenar(" WHERE verba.entidade.codEntidade = :codEntidade ");
		// The formula text is upper-cased before the LIKE, so lower- or mixed-case spellings of
		// the function name still match the upper-case search term.
		consulta.concatenar(" AND UPPER(verba.dsVerbaFormula) LIKE :formulaPensao ");
		// The EXISTS subquery returns each verba once, however many calculation items of the
		// competencia use it. A plain join would repeat the verba for every item.
		consulta.concatenar(" AND EXISTS ( ");
		consulta.concatenar("   SELECT 1 FROM SrhItemCalculoModel item ");
		consulta.concatenar("   JOIN item.calculo calculo ");
		consulta.concatenar("   JOIN calculo.competencia competencia ");
		consulta.concatenar("   WHERE item.verba.idVerba = verba.idVerba ");
		// Month and year are compared separately, so the competencia passed in only needs getMes
		// and getAno, not a stored id.
		consulta.concatenar("   AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar("   AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" ) ");
		consulta.concatenar(" ORDER BY verba.nrVerba ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametroLikeFull("formulaPensao", "FORMULAPENSAOALIMENTICIA");
		consulta.adicionarParametro("mes", competencia.getMes());
		consulta.adicionarParametro("ano", competencia.getAno());
		return conexao.buscar(consulta);
	}
}
