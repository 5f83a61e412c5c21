/*
 * Reads the non-periodic eSocial integration records, always limited to the entity of the session
 * given at construction. The listing builds one filter from the screen form, then runs a count and
 * a paged query over that filter. The send-data lookup adds the same entity check to a lookup by
 * id.
 */
package es.solbetra.business.esocial;

import es.brucutu.front.paginacao.Paginacao;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.esocial.registro.RegistroIntegracaoEsocialFormularioListagem;
import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialDadosEnvioModel;
import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialModel;
import es.solbetra.types.TpSimNaoType;

import java.util.List;

/**
 * Non-periodic eSocial integration records of the session's entity.
 */
public class RegistroIntegracaoEsocialBO {

	private AuxSessionModel auxSession;

	public RegistroIntegracaoEsocialBO(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * One page (numbered from 1) of the records matching the screen filters, newest first, with the
	 * total count of the filter.
	 */
	@SuppressWarnings("unchecked")
	public Paginacao<SrhRegistroIntegracaoEsocialModel> buscarRegistroIntegracaoEsocialPaginado(RegistroIntegracaoEsocialFormularioListagem formulario, Integer numeroDaPagina, Integer tamanhoDaPagina, Conexao conexao) {
		// The same filter is appended to both the count and the page query, so the total and the
		// rows use the same conditions.
		ConsultaComParametros filtro = montarFiltro(formulario);

		ConsultaComParametros consultaTotal = new ConsultaComParametros(Long.class);
		consultaTotal.concatenar(" SELECT COUNT(registro) FROM SrhRegistroIntegracaoEsocialModel registro ");
		consultaTotal.concatenar(filtro);
		Long quantidadeTotal = conexao.buscarResultadoUnico(consultaTotal);

		ConsultaComParametros consulta = new ConsultaComParametros(SrhRegistroIntegracaoEsocialModel.class);
		consulta.concatenar(" SELECT registro FROM SrhRegistroIntegracaoEsocialModel registro ");
		consulta.concatenar(filtro);
		consulta.concatenar(" ORDER BY registro.idRegistroIntegracaoEsocial DESC ");

		// A page below 1 or null becomes page 1.
		int pagina = numeroDaPagina == null || numeroDaPagina < 1 ? 1 : numeroDaPagina;
		// A size below 1 or null becomes Integer.MAX_VALUE, which brings every row in one page.
		int tamanho = tamanhoDaPagina == null || tamanhoDaPagina < 1 ? Integer.MAX_VALUE : tamanhoDaPagina;
		// Computed in long, so it cannot overflow. For example, page 3 of size 20 starts at 40,
		// and page 2 with the unlimited size gives 2147483647 before the clamp below.
		long primeiro = (long) (pagina - 1) * tamanho;
		List<SrhRegistroIntegracaoEsocialModel> registros = new DaoBase(conexao, auxSession).buscarPaginada(consulta, (int) Math.min(primeiro, Integer.MAX_VALUE), tamanho);

		// The count covers the whole filter, not just this page.
		return new Paginacao<SrhRegistroIntegracaoEsocialModel>(registros, quantidadeTotal);
	}

	private ConsultaComParametros montarFiltro(RegistroIntegracaoEsocialFormularioListagem formulario) {
		ConsultaComParametros filtro = new ConsultaComParametros();
		// The entity condition always comes first, so each optional condition can start with AND.
		filtro.concatenar(" WHERE registro.entidade.codEntidade = :codEntidade ");
		filtro.adicionarParametro("codEntidade", auxSession.getCodEntidade());

		// Without a form, only the entity condition applies.
		if (formulario == null) {
			return filtro;
		}
		if (formulario.getTipoEnvio() != null) {
			filtro.concatenar(" AND registro.tipoEnvio = :tipoEnvio ");
			filtro.adicionarParametro("tipoEnvio", formulario.getTipoEnvio());
		}
		if (formulario.getStatus() != null) {
			filtro.concatenar(" AND registro.status = :status ");
			filtro.adicionarParametro("status", formulario.getStatus());
		}
		if (formulario.getExclusao() != null) {
			filtro.concatenar(" AND registro.exclusao = :exclusao ");
			// Stored as a boolean: SIM becomes true and any other non-null choice becomes false.
			filtro.adicionarParametro("exclusao", TpSimNaoType.SIM.equals(formulario.getExclusao()));
		}
		// A blank description is ignored. Otherwise it is trimmed and upper-cased, and compared
		// with the upper-cased column, so the match ignores case.
		if (formulario.getDescricao() != null && !formulario.getDescricao().trim().isEmpty()) {
			filtro.concatenar(" AND UPPER(registro.descricao) LIKE :descricao ");
			filtro.adicionarParametroLikeFull("descricao", formulario.getDescricao().trim().toUpperCase());
		}
		return filtro;
	}

	public SrhRegistroIntegracaoEsocialDadosEnvioModel buscarDadosEnvioIntegracaoEsocial(Integer idRegistroIntegracaoEsocial, Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRegistroIntegracaoEsocialDadosEnvioModel.class);
		consulta.concatenar(" SELECT dadosEnvio FROM SrhRegistroIntegracaoEsocialModel registro ");
		consulta.concatenar(" JOIN registro.dadosEnvio dadosEnvio ");
		consulta.concatenar(" WHERE registro.idRegistroIntegracaoEsocial = :idRegistroIntegracaoEsocial ");
		// The entity check makes an id from another entity return nothing.
		consulta.concatenar(" AND registro.entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("idRegistroIntegracaoEsocial", idRegistroIntegracaoEsocial);
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		return conexao.buscarResultadoUnico(consulta);
	}
}
