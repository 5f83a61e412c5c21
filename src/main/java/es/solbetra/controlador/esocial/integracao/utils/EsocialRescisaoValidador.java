package es.solbetra.controlador.esocial.integracao.utils;

import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.servicos.parametros.SrhBuscarParametroServico;
import es.solbetra.types.TipoPessoaPublicaType;

import java.util.Date;

/**
 * Decides whether a registration change of a matrícula still goes to eSocial: a matrícula whose
 * rescisão happened before the cut-off date was closed before the entity's eSocial history began
 * (second phase, or the SRH implantation competence when it is later) and is not sent.
 */
public class EsocialRescisaoValidador {
	
	/**
	 * Gives the entity of the registration lookup and of the cut-off date.
	 */
	private AuxSessionModel auxSession;
	
	public EsocialRescisaoValidador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * The later of the eSocial second phase start and the first day of the implantation
	 * competence set in the system parameters.
	 */
	public static Date recuperaFiltroDataLimiteConformeParametroExoneracao(Integer codEntidade, Conexao conexao) {
		// The second phase is the floor. The implantation competence can only move the cut-off
		// later, never earlier.
		Date dataLimite = TreatDate.ajustaHoraParaZeroHoras(EsocialUtils.SEGUNDA_FASE);
		
		SrhParametroModel parametros = new SrhBuscarParametroServico(conexao).carregarParametrosEntidade(codEntidade);
		if (parametros != null && parametros.getCompetenciaImplantacao() != null) {
			Date inicioImplantacao = TreatDate.getPrimeiroDiaDoMes(parametros.getCompetenciaImplantacao().getNrMesCompetencia(),
					parametros.getCompetenciaImplantacao().getNrAnoCompetencia());
			if (inicioImplantacao.after(dataLimite)) {
				dataLimite = inicioImplantacao;
			}
		}
		return dataLimite;
	}

	public boolean deveEnviar(Integer idPessoaPublica, TipoPessoaPublicaType tipoPessoaPublica, Conexao conexao) {
		// Without an id nothing is sent.
		if (idPessoaPublica == null) {
			return false;
		}
		
		// A registration of another kind is not sent under this kind. One no longer stored (just
		// deleted, its exclusion being sent) has no termination left, so it is sent.
		ConsultaComParametros consultaPessoa = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consultaPessoa.concatenar(" SELECT pp FROM SrhPessoaPublicaModel pp ");
		consultaPessoa.concatenar(" WHERE pp.idPessoaPublica = :idPessoaPublica ");
		consultaPessoa.concatenar(" AND pp.entidade.codEntidade = :codEntidade ");
		consultaPessoa.adicionarParametro("idPessoaPublica", idPessoaPublica);
		consultaPessoa.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		SrhPessoaPublicaModel pessoaPublica = conexao.buscarPrimeiroResultado(consultaPessoa);
		// A null kind from the caller skips this check.
		if (pessoaPublica != null && tipoPessoaPublica != null && !tipoPessoaPublica.equals(pessoaPublica.getTipoPessoaPublica())) {
			return false;
		}
		
		Date dataLimite = recuperaFiltroDataLimiteConformeParametroExoneracao(auxSession.getCodEntidade(), conexao);
		
		ConsultaComParametros consultaRescisao = new ConsultaComParametros(SrhRescisaoModel.class);
		consultaRescisao.concatenar(" SELECT rescisao FROM SrhRescisaoModel rescisao ");
		consultaRescisao.concatenar(" JOIN rescisao.pessoaPublica pp ");
		consultaRescisao.concatenar(" WHERE pp.idPessoaPublica = :idPessoaPublica ");
		// The comparison is strict, so a rescisão on the cut-off date itself does not stop the
		// send.
		consultaRescisao.concatenar(" AND rescisao.dtRescisao < :dataLimite ");
		consultaRescisao.adicionarParametro("idPessoaPublica", idPessoaPublica);
		consultaRescisao.adicionarParametro("dataLimite", dataLimite);
		
		// One rescisão before the cut-off is enough to stop the send, even when later rescisões
		// exist.
		return conexao.buscarPrimeiroResultado(consultaRescisao) == null;
	}
}
