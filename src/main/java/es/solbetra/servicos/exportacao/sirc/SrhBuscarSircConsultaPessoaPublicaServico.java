/*
 * Reads the records of SIRC imports in three ways. It finds the latest consulta with a death date
 * for one pessoa pública. It pages through the records of one import. It also pages through the
 * pessoas públicas found in the imports of a competência. Both paged searches build a FROM/WHERE
 * body once, attach it to a COUNT query for the total and to a SELECT for the rows, and then cut
 * the rows to the requested page through paginar.
 */
package es.solbetra.servicos.exportacao.sirc;

import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.utils.TreatValueForSearchLike;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.exportacao.sirc.SrhSircConsultaPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import javax.persistence.Query;

public class SrhBuscarSircConsultaPessoaPublicaServico {

	private final Conexao conexao;

	public SrhBuscarSircConsultaPessoaPublicaServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * A consulta mais recente do SIRC com data de óbito da pessoa pública, ou null.
	 */
	public SrhSircConsultaPessoaPublicaModel buscaConsultaComObitoPorPessoaPublica(Integer idPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhSircConsultaPessoaPublicaModel.class);
		consulta.concatenar(" SELECT consulta FROM SrhSircConsultaPessoaPublicaModel consulta ");
		consulta.concatenar(" WHERE consulta.pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.concatenar(" AND consulta.dataObito IS NOT NULL ");
		// The newest dataConsulta comes first, and the id decides between consultas of the same
		// date, so the first row is the latest one.
		consulta.concatenar(" ORDER BY consulta.dataConsulta DESC, consulta.idSircConsultaPessoaPublica DESC ");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		return conexao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * Página (a partir de 1) dos registros de uma importação do SIRC, na ordem em que foram
	 * gravados.
	 */
	@SuppressWarnings("unchecked")
	public Paginacao<SrhSircConsultaPessoaPublicaModel> buscarRegistroPaginado(Object idImportacaoSirc, Integer numeroDaPagina, Integer tamanhoDaPagina) {
		ConsultaComParametros corpo = new ConsultaComParametros();
		corpo.concatenar(" FROM SrhSircConsultaPessoaPublicaModel consulta ");
		corpo.concatenar(" WHERE consulta.importacaoSirc.idImportacaoSirc = :idImportacaoSirc ");
		// The id arrives as any object and is converted through its text, so "42" and 42 both
		// work. Text that is not an integer throws NumberFormatException. Null leaves the
		// parameter null, and "= NULL" matches no row.
		corpo.adicionarParametro("idImportacaoSirc", idImportacaoSirc == null ? null : Integer.valueOf(idImportacaoSirc.toString()));

		ConsultaComParametros contagem = new ConsultaComParametros(Number.class);
		contagem.concatenar(" SELECT COUNT(consulta.idSircConsultaPessoaPublica) ");
		contagem.concatenar(corpo);
		Number quantidade = conexao.buscarResultadoUnico(contagem);

		ConsultaComParametros consulta = new ConsultaComParametros(SrhSircConsultaPessoaPublicaModel.class);
		consulta.concatenar(" SELECT consulta ");
		consulta.concatenar(corpo);
		consulta.concatenar(" ORDER BY consulta.idSircConsultaPessoaPublica ");
		return new Paginacao<SrhSircConsultaPessoaPublicaModel>(paginar(consulta, numeroDaPagina, tamanhoDaPagina).getResultList(), quantidade);
	}

	/**
	 * Página (a partir de 1) das pessoas públicas da entidade que aparecem em importações do SIRC
	 * da competência (ano e mês, quando informados), filtradas por matrícula, parte do nome e tipo.
	 */
	@SuppressWarnings("unchecked")
	public Paginacao<SrhPessoaPublicaModel> buscarRegistroPorPessoaPublicaPaginado(Object matricula, Object nome, Object tipoPessoaPublica, Integer ano, Integer mes, Integer codEntidade,
			Integer numeroDaPagina, Integer tamanhoDaPagina) {
		ConsultaComParametros corpo = new ConsultaComParametros();
		corpo.concatenar(" FROM SrhPessoaPublicaModel pessoaPublica ");
		corpo.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		corpo.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		corpo.adicionarParametro("codEntidade", codEntidade);
		// EXISTS lists each pessoa pública once, even when she appears in many consultas or
		// imports, so the count and the page agree.
		corpo.concatenar(" AND EXISTS (SELECT consulta.idSircConsultaPessoaPublica FROM SrhSircConsultaPessoaPublicaModel consulta ");
		corpo.concatenar("             JOIN consulta.importacaoSirc importacao ");
		corpo.concatenar("             JOIN importacao.competencia competencia ");
		corpo.concatenar("             WHERE consulta.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		// Ano and mês are optional and independent. With only ano, any month of that year counts;
		// with neither, any import counts.
		if (ano != null) {
			corpo.concatenar("         AND competencia.nrAnoCompetencia = :ano ");
			corpo.adicionarParametro("ano", ano);
		}
		if (mes != null) {
			corpo.concatenar("         AND competencia.nrMesCompetencia = :mes ");
			corpo.adicionarParametro("mes", mes);
		}
		// This closes the EXISTS subquery; the filters below apply to the pessoa pública itself.
		corpo.concatenar(" ) ");
		if (matricula != null && !matricula.toString().trim().isEmpty()) {
			corpo.concatenar(" AND pessoaPublica.matricula = :matricula ");
			// The matrícula is parsed as an integer and matched exactly; non-numeric text throws
			// NumberFormatException.
			corpo.adicionarParametro("matricula", Integer.valueOf(matricula.toString().trim()));
		}
		if (nome != null && !nome.toString().trim().isEmpty()) {
			corpo.concatenar(" AND UPPER(pessoaFisica.nome) LIKE :nome ");
			corpo.adicionarParametroLikeFull("nome", TreatValueForSearchLike.treatValue(nome.toString()));
		}
		// The tipo may be the enum or its constant name as text. Blank means no filter, and an
		// unknown name makes valueOf throw.
		TipoPessoaPublicaType tipo = tipoPessoaPublica instanceof TipoPessoaPublicaType ? (TipoPessoaPublicaType) tipoPessoaPublica
				: (tipoPessoaPublica == null || tipoPessoaPublica.toString().trim().isEmpty() ? null : TipoPessoaPublicaType.valueOf(tipoPessoaPublica.toString().trim()));
		// NAO_ENUMERADO adds no condition, just like passing no tipo.
		if (tipo != null && tipo != TipoPessoaPublicaType.NAO_ENUMERADO) {
			corpo.concatenar(" AND pessoaPublica.tipoPessoaPublica = :tipoPessoaPublica ");
			corpo.adicionarParametro("tipoPessoaPublica", tipo);
		}

		ConsultaComParametros contagem = new ConsultaComParametros(Number.class);
		contagem.concatenar(" SELECT COUNT(pessoaPublica.idPessoaPublica) ");
		contagem.concatenar(corpo);
		Number quantidade = conexao.buscarResultadoUnico(contagem);

		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consulta.concatenar(" SELECT pessoaPublica ");
		consulta.concatenar(corpo);
		// Matrícula orders people who share a name, keeping the order stable across pages.
		consulta.concatenar(" ORDER BY pessoaFisica.nome, pessoaPublica.matricula ");
		return new Paginacao<SrhPessoaPublicaModel>(paginar(consulta, numeroDaPagina, tamanhoDaPagina).getResultList(), quantidade);
	}

	/**
	 * Applies the page window to a query. Pages start at 1, and a null or lower number means 1. A
	 * null or non-positive size returns all rows. For size 25 and page 2, rows 26 to 50 are read.
	 */
	private Query paginar(ConsultaComParametros consulta, Integer numeroDaPagina, Integer tamanhoDaPagina) {
		Query query = conexao.criarQuery(consulta);
		if (tamanhoDaPagina != null && tamanhoDaPagina > 0) {
			int pagina = numeroDaPagina == null || numeroDaPagina < 1 ? 1 : numeroDaPagina;
			query.setFirstResult((pagina - 1) * tamanhoDaPagina);
			query.setMaxResults(tamanhoDaPagina);
		}
		return query;
	}
}
