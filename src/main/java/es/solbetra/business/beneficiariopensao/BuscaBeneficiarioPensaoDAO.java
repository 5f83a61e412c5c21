/*
 * Serves the alimony beneficiary listing with two lookups. The first counts and loads, one page at
 * a time, the registrations visible to the session's entity and converts each into a listing row.
 * The second lists the entities where a person has a public-person record. Both use the session
 * given to the constructor, and each opens and closes its own Conexao. The count query and the row
 * query share the WHERE clause built by montarEscopo, so the total and the pages come from the
 * same set of records.
 */
package es.solbetra.business.beneficiariopensao;

import es.brucutu.front.paginacao.Paginacao;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.beneficiariopensaoalimenticia.BeneficiarioPensaoAlimenticiaListagem;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.types.TipoEntidadeBeneficiarioPensaoAlimenticiaType;

import java.util.ArrayList;
import java.util.List;

import org.displaytag.util.DisplayTagPagination;

/** Read-only searches for the alimony beneficiary screens; each call opens its own connection. */
public class BuscaBeneficiarioPensaoDAO {

	/**
	 * Session that opens each Conexao and whose codEntidade scopes the listing.
	 */
	private final AuxSessionModel auxSession;

	public BuscaBeneficiarioPensaoDAO(AuxSessionModel auxSessionModel) {
		this.auxSession = auxSessionModel;
	}

	/**
	 * Beneficiaries visible in the entity (all-entities registrations and those of this entity),
	 * ordered by responsible and beneficiary name, one page at a time.
	 */
	@SuppressWarnings("unchecked")
	public Paginacao<BeneficiarioPensaoAlimenticiaListagemModelView> obterListaDeBeneficiariosPensaoAlimenticia(BeneficiarioPensaoAlimenticiaListagem listagem, DisplayTagPagination pagination) {
		// The count runs before the rows. Both queries must join the entidadeBeneficiario alias
		// before montarEscopo, because its WHERE clause refers to it. The LEFT JOIN keeps
		// registrations that have no entity, which the all-entities case needs.
		try (Conexao conexao = new Conexao(auxSession)) {
			ConsultaComParametros contagem = new ConsultaComParametros(Long.class);
			contagem.concatenar(" SELECT COUNT(beneficiario.idBenefPensaoAlimenticia) FROM SrhBeneficiarioPensaoAlimenticiaModel beneficiario ");
			contagem.concatenar(" LEFT JOIN beneficiario.entidade entidadeBeneficiario ");
			montarEscopo(contagem);
			Number quantidade = conexao.buscarResultadoUnico(contagem);

			ConsultaComParametros consulta = new ConsultaComParametros(SrhBeneficiarioPensaoAlimenticiaModel.class);
			consulta.concatenar(" SELECT beneficiario FROM SrhBeneficiarioPensaoAlimenticiaModel beneficiario ");
			consulta.concatenar(" LEFT JOIN FETCH beneficiario.responsavel responsavel ");
			consulta.concatenar(" LEFT JOIN FETCH beneficiario.pessoa pessoa ");
			consulta.concatenar(" LEFT JOIN FETCH beneficiario.credor credor ");
			consulta.concatenar(" LEFT JOIN FETCH beneficiario.competenciaInicio competenciaInicio ");
			consulta.concatenar(" LEFT JOIN FETCH beneficiario.competenciaLimitePag competenciaLimitePag ");
			consulta.concatenar(" LEFT JOIN beneficiario.entidade entidadeBeneficiario ");
			montarEscopo(consulta);
			// The id is the last sort key so that rows with equal names keep a fixed order, and
			// consecutive pages neither repeat nor skip a row.
			consulta.concatenar(" ORDER BY responsavel.nome, pessoa.nome, beneficiario.idBenefPensaoAlimenticia ");

			List<SrhBeneficiarioPensaoAlimenticiaModel> registros;
			// With no pagination, an export, or a missing page number or size, every row is
			// loaded. Otherwise page N of size S starts at (N-1)*S; for example, page 3 of size 20
			// reads rows 40 to 59.
			if (pagination == null || pagination.isExporting() || pagination.getPageNumber() == null || pagination.getPageSize() == null) {
				registros = conexao.buscar(consulta);
			} else {
				registros = conexao.criarQuery(consulta)
						.setFirstResult((pagination.getPageNumber() - 1) * pagination.getPageSize())
						.setMaxResults(pagination.getPageSize())
						.getResultList();
			}
			List<BeneficiarioPensaoAlimenticiaListagemModelView> linhas = new ArrayList<BeneficiarioPensaoAlimenticiaListagemModelView>();
			for (SrhBeneficiarioPensaoAlimenticiaModel registro : registros) {
				linhas.add(new BeneficiarioPensaoAlimenticiaListagemModelView(registro));
			}
			// A null count becomes a total of 0.
			return new Paginacao<BeneficiarioPensaoAlimenticiaListagemModelView>(linhas, quantidade == null ? 0 : quantidade.intValue());
		}
	}

	/** Entities where the person holds at least one matrícula. */
	@SuppressWarnings("unchecked")
	public List<EntidadeModel> obterEntidadesSRH(Integer codPessoa) {
		// A null person returns an empty list without opening a connection.
		if (codPessoa == null) {
			return new ArrayList<EntidadeModel>();
		}
		try (Conexao conexao = new Conexao(auxSession)) {
			ConsultaComParametros consulta = new ConsultaComParametros(EntidadeModel.class);
			// DISTINCT collapses the repeats when the person has several public-person records in
			// the same entity.
			consulta.concatenar(" SELECT DISTINCT entidade FROM SrhPessoaPublicaModel pessoaPublica ");
			consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
			consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
			consulta.concatenar(" WHERE pessoaFisica.codPessoa = :codPessoa ");
			consulta.adicionarParametro("codPessoa", codPessoa);
			return conexao.buscar(consulta);
		}
	}

	/**
	 * Appends the WHERE clause and its three parameters. It expects the aliases beneficiario and
	 * entidadeBeneficiario. It must be called once per query, after the joins and before any ORDER
	 * BY. It admits registrations of the all-entities type, plus those of the specific-entity type
	 * whose entity matches the session's codEntidade.
	 */
	private void montarEscopo(ConsultaComParametros consulta) {
		consulta.concatenar(" WHERE (beneficiario.tipoEntidade = :tipoTodasEntidades ");
		consulta.concatenar("   OR (beneficiario.tipoEntidade = :tipoEntidadeEspecifica AND entidadeBeneficiario.codEntidade = :codEntidade)) ");
		consulta.adicionarParametro("tipoTodasEntidades", TipoEntidadeBeneficiarioPensaoAlimenticiaType.TODAS_ENTIDADE);
		consulta.adicionarParametro("tipoEntidadeEspecifica", TipoEntidadeBeneficiarioPensaoAlimenticiaType.ENTIDADE_ESPECIFICA);
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
	}
}
